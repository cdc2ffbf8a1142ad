/*
 * Shows one image full screen with close and download buttons. The URL comes first from saved
 * state, then from the IMAGE argument that newInstance sets. Only when both are null does it fall
 * back to the navigation argument "image". onSaveInstanceState stores the URL so it survives
 * recreation.
 */
package com.belrebex.wehealthnew.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.databinding.FragmentImageBinding
import com.squareup.picasso.Picasso

class ImageFragment : Fragment() {
    /**
     * Read lazily, so it is parsed only where image is null; fromBundle throws if "image" is
     * absent.
     */
    private val args: ImageFragmentArgs by navArgs()
    var image: String? = null
    private lateinit var binding: FragmentImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        image = if (savedInstanceState != null) savedInstanceState.getString(IMAGE) else arguments?.getString(IMAGE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener {
            // A non-empty image came through the IMAGE key, as newInstance sets it, so closing
            // goes through the activity's back handling. Otherwise the navigation back stack is
            // popped.
            if (!image.isNullOrEmpty()) {
                activity?.onBackPressed()
            }
            else {
                findNavController().popBackStack()
            }
        }
        Picasso.get().load(image ?: args.image).into(binding.imageView)
        binding.download.setOnClickListener {
            val url = image ?: args.image
            val request = DownloadManager.Request(Uri.parse(url))
            request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, url.split("/").last()
            )
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // With no attached context the cast yields null, and no download is enqueued.
            val dm = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            dm?.enqueue(request)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(IMAGE, image)
        super.onSaveInstanceState(outState)
    }

    companion object {
        fun newInstance(url: String) = ImageFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putString(IMAGE, url)
            }
        }
    }
}
