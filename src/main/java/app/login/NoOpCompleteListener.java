/*
 * Accepts the completion of a Task<Void> and ignores it; the GoogleSignInHelper passed to the
 * constructor is not kept.
 */
package app.login;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class NoOpCompleteListener implements OnCompleteListener<Void> {

	public NoOpCompleteListener(final GoogleSignInHelper enclosed) { }
    @Override
    public void onComplete(Task<Void> task) {
    	 
    }
}
