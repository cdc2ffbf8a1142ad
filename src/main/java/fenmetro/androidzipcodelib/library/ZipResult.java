package fenmetro.androidzipcodelib.library;

import java.util.ArrayList;

/**
 * Fields start empty rather than null, so readers can use them without null checks.
 */
public class ZipResult {

    /**
     * State for the zip code
     */
    public String state = "";
    public ArrayList<String> cities = new ArrayList<String>();

    //The zip code that was entered
    public String zip = "";
}
