package ui.follow;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts the friends, following or fans list of the Me tab's rows; the extra "bundle_key_type"
 * names the list.
 */
public class FollowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, FollowFragment.newInstance(getIntent().getStringExtra("bundle_key_type")))
                    .commitNow();
        }
    }
}
