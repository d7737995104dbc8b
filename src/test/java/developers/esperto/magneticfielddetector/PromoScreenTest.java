/*
 * Builds dialogadActivity with a Count extra given as a string, then checks which promo image it
 * shows and which link a tap on that image opens. Counts 0 to 3 index the parallel arrays links
 * and images; with no extra at all, a tap opens nothing.
 */
package developers.esperto.magneticfielddetector;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The promo screen picks its image and link by the Count extra. */
@RunWith(RobolectricTestRunner.class)
public class PromoScreenTest
{
    @Test
    public void eachCountShowsItsPromoAndATapOpensItsLink()
    {
        String[] links = {Constantsmagneticfield.horoscope, Constantsmagneticfield.dogwhistle,
                Constantsmagneticfield.tambolaLink, Constantsmagneticfield.amazonBestSeller};
        int[] images = {R.drawable.horoscope_ad, R.drawable.dog_whistlead, R.drawable.tambola_ad, R.drawable.amazon_ad};
        for (int count = 0; count < 4; count++) {
            // The extra is put as a String, not an int, and each count gets a freshly built
            // activity.
            Intent intent = new Intent().putExtra("Count", String.valueOf(count));
            dialogadActivity promo = Robolectric.buildActivity(dialogadActivity.class, intent).setup().get();
            assertEquals(images[count], shadowOf(promo.findViewById(R.id.imageAds).getBackground()).getCreatedFromResId());
            promo.findViewById(R.id.imageAds).performClick();
            Intent opened = HomeScreenTest.nextStarted();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(links[count], opened.getDataString());
            // A tap must start exactly one intent; this also leaves the queue empty before the
            // next count.
            assertNull(HomeScreenTest.nextStarted());
        }
    }

    @Test
    public void withoutAKnownCountATapOpensNothing()
    {
        // Built without any intent, so no Count extra is present.
        dialogadActivity promo = Robolectric.buildActivity(dialogadActivity.class).setup().get();
        promo.findViewById(R.id.imageAds).performClick();
        assertNull(HomeScreenTest.nextStarted());
    }
}
