// Stands in for pl.aprilapps.easyphotopicker.DefaultCallback (EasyImage is not served): receives the
// pictures EasyImage.handleActivityResult found in a camera or gallery result.
package pl.aprilapps.easyphotopicker;

import java.io.File;
import java.util.List;

/**
 * Lacks the library's onImagePickerError and onCanceled, so no error or cancellation reaches a
 * callback.
 */
public abstract class DefaultCallback {

    /** type is the value the caller passed when it opened the camera or the gallery. */
    public abstract void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type);
}
