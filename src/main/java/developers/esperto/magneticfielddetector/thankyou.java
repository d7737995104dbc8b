/*
 * Shows the thankyou layout on its own: onCreate sets it as the content and hides the support
 * action bar, so only the layout's views appear.
 */
package developers.esperto.magneticfielddetector;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Shown when the user leaves the home screen by back.
 */
public class thankyou extends AppCompatActivity
{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thankyou);
        getSupportActionBar().hide();
    }
}
