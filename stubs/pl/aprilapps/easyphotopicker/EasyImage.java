// Stands in for pl.aprilapps.easyphotopicker.EasyImage (EasyImage is not served): opens the camera, the
// gallery, or a chooser of both, from a fragment, and turns the result into files of the app's own that
// the caller may rewrite. The camera writes into a cache file shared through the FileProvider with the
// authority <package>.easyphotopicker.fileprovider, which the manifest declares; a gallery pick is copied
// into the same cache folder.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Opens only from a Fragment and has no EasyImage.configuration; the library also opens from an
 * Activity and can set the folder name, multiple gallery picks and copies to the public gallery.
 */
public final class EasyImage {

    public enum ImageSource { GALLERY, CAMERA }

    private static final int REQUEST_CAMERA = 7457;
    private static final int REQUEST_GALLERY = 7458;
    private static final int REQUEST_CHOOSER = 7459;
    /** The camera file and the type outlive the caller, which the system may end while the camera runs. */
    private static final String PREFERENCES = "pl.aprilapps.easyphotopicker";
    private static final String KEY_CAMERA_FILE = "camera_file";
    private static final String KEY_TYPE = "type";

    private EasyImage() {
    }

    public static void openCameraForImage(Fragment fragment, int type) {
        fragment.startActivityForResult(cameraIntent(fragment.requireContext(), type), REQUEST_CAMERA);
    }

    public static void openGallery(Fragment fragment, int type) {
        remember(fragment.requireContext(), null, type);
        fragment.startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    public static void openChooserWithGallery(Fragment fragment, String chooserTitle, int type) {
        Intent chooser = Intent.createChooser(galleryIntent(), chooserTitle);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent(fragment.requireContext(), type)});
        fragment.startActivityForResult(chooser, REQUEST_CHOOSER);
    }

    /** Results of other requests, and cancelled ones, reach no callback. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
            DefaultCallback callbacks) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY && requestCode != REQUEST_CHOOSER) return;
        if (activity == null) return;
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String cameraPath = preferences.getString(KEY_CAMERA_FILE, null);
        int type = preferences.getInt(KEY_TYPE, 0);
        preferences.edit().clear().apply();
        File cameraFile = cameraPath == null ? null : new File(cameraPath);
        boolean fromGallery = requestCode == REQUEST_GALLERY
                || (requestCode == REQUEST_CHOOSER && data != null && data.getData() != null);
        if (resultCode != Activity.RESULT_OK || (!fromGallery && (cameraFile == null || cameraFile.length() == 0))) {
            if (cameraFile != null) cameraFile.delete();
            return;
        }
        File picked = cameraFile;
        if (fromGallery) {
            if (cameraFile != null) cameraFile.delete();
            try {
                picked = copy(activity, data.getData());
            } catch (IOException e) {
                Log.w("EasyImage", "The picked image could not be read", e);
                return;
            }
        }
        callbacks.onImagesPicked(Collections.singletonList(picked), fromGallery ? ImageSource.GALLERY : ImageSource.CAMERA, type);
    }

    private static Intent galleryIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
    }

    private static Intent cameraIntent(Context context, int type) {
        File file = newFile(context);
        remember(context, file, type);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".easyphotopicker.fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.setClipData(ClipData.newRawUri("", uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    private static void remember(Context context, File cameraFile, int type) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(KEY_CAMERA_FILE, cameraFile == null ? null : cameraFile.getAbsolutePath())
                .putInt(KEY_TYPE, type)
                .apply();
    }

    private static File newFile(Context context) {
        File folder = new File(context.getCacheDir(), "EasyImage");
        folder.mkdirs();
        return new File(folder, "IMG_" + System.nanoTime() + ".jpg");
    }

    private static File copy(Context context, Uri uri) throws IOException {
        File file = newFile(context);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("No stream for " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
        return file;
    }
}
