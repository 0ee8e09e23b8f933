package com.cyletix.android.ui.setting;

import static app.util.SessionSupport.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Layout;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.android.R;
import com.cyletix.android.ui.vip.VipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.util.LinkClickSpan;
import app.util.SessionSupport;

/** The system messages screen: the server's messages, none, and a failed load. */
@RunWith(RobolectricTestRunner.class)
public class SystemMsgActivityTest {
    private static final String WELCOME = "Welcome! Say hi to someone you like, or become a VIP to chat without limits.";

    private SessionSupport session;

    @Before
    public void setUp() throws Exception {
        session = new SessionSupport();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    private static boolean shows(SystemMsgActivity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The text of the first message row. */
    private static TextView firstMessage(SystemMsgActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_system_msg);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_msg);
    }

    @Test
    public void showsTheMessagesAndTheirVipLinkOpensTheVipScreen() {
        session.registerVisitor();
        SystemMsgActivity screen = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        await(() -> shows(screen, R.id.rv_system_msg));
        assertEquals(1, screen.adapter.getItemCount());
        TextView message = firstMessage(screen);
        assertEquals(WELCOME, message.getText().toString());

        Spanned text = (Spanned) message.getText();
        text.getSpans(0, text.length(), LinkClickSpan.class)[0].onClick(message);
        Intent vip = SessionSupport.nextStarted(screen);
        assertEquals(VipActivity.class.getName(), vip.getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, so a touch lands on the link's letters
    public void tappingTheVipLinkInAMessageOpensTheVipScreen() {
        session.registerVisitor();
        SystemMsgActivity screen = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        await(() -> shows(screen, R.id.rv_system_msg));
        TextView message = firstMessage(screen);

        // A finger down and up on the middle of the link's word.
        Spanned text = (Spanned) message.getText();
        LinkClickSpan link = text.getSpans(0, text.length(), LinkClickSpan.class)[0];
        int middle = (text.getSpanStart(link) + text.getSpanEnd(link)) / 2;
        Layout layout = message.getLayout();
        int line = layout.getLineForOffset(middle);
        float x = message.getTotalPaddingLeft() + layout.getPrimaryHorizontal(middle);
        float y = message.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        message.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        message.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        Intent vip = SessionSupport.nextStarted(screen);
        assertEquals(VipActivity.class.getName(), vip.getComponent().getClassName());
    }

    @Test
    public void noMessagesShowsTheEmptyNote() {
        session.logIn("10001");
        SystemMsgActivity screen = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        await(() -> shows(screen, R.id.tv_empty));
        assertEquals(0, screen.adapter.getItemCount());
    }

    @Test
    public void failedLoadShowsTheNetworkErrorAndATapLoadsAgain() throws Exception {
        session.registerVisitor();
        session.server.stop();
        SystemMsgActivity screen = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        await(() -> shows(screen, R.id.ll_network));

        session.server.start();
        screen.findViewById(R.id.ll_network).performClick();
        await(() -> shows(screen, R.id.rv_system_msg));
        assertEquals(WELCOME, firstMessage(screen).getText().toString());
    }
}
