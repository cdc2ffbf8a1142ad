/*
 * Shows one device location as a marker on a Google map, with its reverse-geocoded address line,
 * and lets the user reload it. The location starts from the navigation argument in onViewCreated.
 * The map-ready callback and refreshLocation both redraw from the shared deviceLocation field, so
 * that field must be set before the map can arrive. A refresh requests the location by args.id and
 * shows a loading dialog until the request ends. The subscription is kept in disposables, which
 * onDestroy disposes.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.device_location.map

import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentMapBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.DeviceLocation
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import java.io.IOException
import java.util.Locale

class MapFragment : Fragment() {

    private lateinit var binding: FragmentMapBinding
    private val args: MapFragmentArgs by navArgs()

    private val rest: Rest by inject()
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before getMapAsync and setAddressText, because both read this lateinit
        // field and would throw UninitializedPropertyAccessException if it were unset.
        deviceLocation = args.deviceLocation

        // If no child fragment has the id R.id.map, the safe call skips map setup and no marker is
        // ever drawn.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(callback)

        setAddressText()

        binding.refresh.setOnClickListener { refreshLocation() }
        binding.back.setOnClickListener { findNavController().popBackStack() }
    }

    private lateinit var deviceLocation: DeviceLocation
    private var googleMap: GoogleMap? = null

    /**
     * Keeps the map so later refreshes can redraw it. Until the map arrives, updateLocation's
     * calls do nothing because googleMap is null.
     */
    private val callback = OnMapReadyCallback { googleMap ->
        this.googleMap = googleMap
        updateLocation()
    }

    private fun updateLocation() {
        // Clearing first removes the previous marker, so only the current location is shown.
        googleMap?.clear()

        val sydney = LatLng(deviceLocation.lat, deviceLocation.lon)
        googleMap?.addMarker(MarkerOptions().position(sydney))
        // Jumps the camera to the point at a fixed zoom of 16, without animation.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 16f))
    }

    private fun setAddressText() {
        // Returns when the fragment is not attached, so requireContext below cannot throw.
        context ?: return

        val geocoder = Geocoder(requireContext(), Locale.US)
        val addresses = try {
            geocoder.getFromLocation(
                deviceLocation.lat,
                deviceLocation.lon,
                1
            )
        } catch (e: IOException) {
            // A geocoder IOException is swallowed. The address text is then set to null, as it is
            // for an empty result, instead of showing an error.
            null
        }

        binding.address.setText(addresses?.firstOrNull()?.getAddressLine(0))
    }

    private fun refreshLocation() {
        // With no context the dialog is null, and the request still runs without a visible loading
        // state.
        val dialog = context?.let { DialogUtils.getLoadingDialog(it) }
        dialog?.show()

        // doOnEvent fires on both success and error, so the dialog is dismissed however the
        // request ends.
        val disposable = rest.getDeviceLocation(args.id)
            .doOnEvent { _, _ -> dialog?.dismiss() }.subscribe(
                { response ->
                    if (response.code() == 200) {
                        // Only a 200 response carrying a location updates the field, then redraws
                        // the marker and the address. A 200 with no body or location reports
                        // "Location data empty." and leaves the old location shown.
                        response.body()?.location?.let { location ->
                            deviceLocation = location
                            updateLocation()
                            setAddressText()
                        } ?: showError(ErrorModel(
                            rote = "getDeviceLocation",
                            code = response.code(),
                            message = "Location data empty."
                        ))
                    } else {
                        // A non-200 response reports the code and the error body text, and the
                        // current location stays unchanged.
                        showError(ErrorModel(
                            rote = "getDeviceLocation",
                            code = response.code(),
                            body = response.errorBody()?.string(),
                            message = "Can't load device location data."
                        ))
                    }
                },
                { error ->
                    showError(ErrorModel(
                        exception = error,
                        rote = "getDeviceLocation",
                        message = "Can't load device location data."
                    ))
                }
            )
        // Keeping the subscription lets onDestroy cancel it, so a response arriving later never
        // touches the binding.
        disposables.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once disposed, a CompositeDisposable immediately disposes anything added later, so a
        // refresh after this point is cancelled at once.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
