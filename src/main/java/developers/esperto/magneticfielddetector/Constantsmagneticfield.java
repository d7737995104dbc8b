/*
 * Holds the web addresses that the start screen and the promo screen open with view intents or put
 * into share text. Each one is a public static string that those screens read directly when a
 * button is tapped.
 */
package developers.esperto.magneticfielddetector;

public class Constantsmagneticfield {
    public static String MORE_APPS = "https://play.google.com/store/apps/developer?id=Example+Developers";
    /**
     * The start screen uses this as the app's own page, both in the share text and for the rate
     * button.
     */
    public static String RadiationLevelURL = "https://play.google.com/store/apps/details?id=com.example.magneticfielddetector";
    public static String SensorFinder = "https://play.google.com/store/apps/details?id=com.example.sensorfinder";

    /**
     * horoscope, dogwhistle and tambolaLink are opened by the promo screen for Count values "0",
     * "1" and "2".
     */
    public static String horoscope = "https://play.google.com/store/apps/details?id=com.example.horoscope";
    public static String dogwhistle = "https://play.google.com/store/apps/details?id=com.example.dogwhistle";
    public static String tambolaLink = "https://play.google.com/store/apps/details?id=com.example.tambolanumbers";
    /**
     * Opened by the promo screen when its Count extra is "3"; unlike the others it is a plain web
     * page address rather than an app page.
     */
    public static String amazonBestSeller = "https://www.amazon.in/b?_encoding=UTF8&tag=YOUR_AFFILIATE_TAG&linkCode=ur2&linkId=YOUR_LINK_ID&camp=3638&creative=24630&node=976419031";
}
