// Stands in for the zip code library's lookup class (not in the first commit): finds the city and
// state of a US zip code in the asset us_zip_codes.csv (lines "zip,city,state"; '#' lines are notes).
package fenmetro.androidzipcodelib.library;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class ZipcodeLib {

    private static final String DATA_FILE = "us_zip_codes.csv";

    /**
     * Looks the zip up by its first five digits, so "12345-6789" finds 12345. Returns null when the
     * zip is not in the data or the data cannot be read.
     */
    public static ZipResult getCitiesAndState(Context context, String zip) {
        if (context == null) {
            return null;
        }
        String key = zip.trim();
        if (key.length() > 5) {
            key = key.substring(0, 5);
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(DATA_FILE), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(key + ",")) {
                    String[] parts = line.split(",");
                    ZipResult result = new ZipResult();
                    result.zip = zip;
                    result.cities.add(parts[1]);
                    result.state = parts[2];
                    return result;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
