/*
 * Shows one promotional image chosen by the string extra "Count" on the launching intent. Each
 * value from "0" to "3" picks an image, and tapping it opens the matching address from
 * Constantsmagneticfield. Any other value, or no extra, leaves the button's layout background and
 * makes taps do nothing.
 */
package developers.esperto.magneticfielddetector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;

public class dialogadActivity extends Activity
{
    Intent previous;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogadactivity);

        ImageButton btn = findViewById(R.id.imageAds);
        // The launching intent is kept so the click handler can read the same extra again.
        previous = getIntent();


        // equals is called on the literal, so a missing extra (null) matches nothing instead of
        // throwing.
        if("0".equals(previous.getStringExtra("Count")))
        {
            btn.setBackground(getResources().getDrawable(R.drawable.horoscope_ad));
        }
        else if("1".equals(previous.getStringExtra("Count")))
        {
            btn.setBackground(getResources().getDrawable(R.drawable.dog_whistlead));
        }
        else if("2".equals(previous.getStringExtra("Count")))
        {
            btn.setBackground(getResources().getDrawable(R.drawable.tambola_ad));
        }
        if("3".equals(previous.getStringExtra("Count")))
        {
            btn.setBackground(getResources().getDrawable(R.drawable.amazon_ad));
        }


        btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // These checks repeat the ones in onCreate, so the address opened matches the
                // image shown.
                if ("0".equals(previous.getStringExtra("Count"))) {
                    // ACTION_VIEW with the parsed address lets the system pick an app that can
                    // open it.
                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(Constantsmagneticfield.horoscope));
                    startActivity(in);
                } else if ("1".equals(previous.getStringExtra("Count"))) {
                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(Constantsmagneticfield.dogwhistle));
                    startActivity(in);
                }
                else if ("2".equals(previous.getStringExtra("Count"))) {
                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(Constantsmagneticfield.tambolaLink));
                    startActivity(in);
                }

                if ("3".equals(previous.getStringExtra("Count"))) {
                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(Constantsmagneticfield.amazonBestSeller));
                    startActivity(in);
                }
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // Leaves back handling to the default, which finishes this activity.
        super.onBackPressed();
    }
}
