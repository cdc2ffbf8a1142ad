package fenmetro.androidzipcodelib.library;

/**
 * Implement to receive the lookup result for a zip code.
 */
public interface ZipcodeListener {

    /**
     * This is called when the lookup of the state and cities for the zip has completed.
     *
     * @param result The result of the request.
     */
    public void getCitiesAndStateResult(ZipResult result);

}
