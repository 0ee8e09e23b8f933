package com.cyletix.android.ui.webview;

import static com.cyletix.android.ui.login.LoginFlow.click;
import static com.cyletix.android.ui.login.LoginFlow.launch;
import static com.cyletix.android.ui.login.LoginFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cyletix.android.R;
import com.cyletix.android.ui.login.LoginFlow;
import com.cyletix.android.ui.login_index.LoginIndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The privacy policy and user agreement, opened from the login choices, as the server serves them. */
@RunWith(RobolectricTestRunner.class)
public class HtmlActivityTest {
    private LoginFlow flow;

    @Before
    public void setUp() throws Exception {
        flow = new LoginFlow();
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    /** Opens the row's page and returns the page the screen's WebView loads, fetched from the server. */
    private String pageOf(LoginIndexActivity index, int row) throws Exception {
        click(index, row);
        HtmlActivity page = next(index, HtmlActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void policyPagesOpenFromLoginChoices() throws Exception {
        LoginIndexActivity index = launch(LoginIndexActivity.class);
        String privacy = pageOf(index, R.id.tv_privacy_policy);
        String agreement = pageOf(index, R.id.tv_user_agreement);
        assertTrue(privacy, privacy.contains("Privacy policy"));
        assertTrue(agreement, agreement.contains("User service agreement"));
    }
}
