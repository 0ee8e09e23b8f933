/*
 * Click listener for a FolderPopWindow that picks one of two static handlers by its type: 0 calls
 * b, and any other value calls a. Both receive the window and the clicked view.
 */
package picker.folder;

import android.view.View;

import com.luck.picture.lib.widget.FolderPopWindow;

public final class FolderClickListener implements View.OnClickListener {
    public final int type;
    public final FolderPopWindow folderPopWindow;

    public FolderClickListener(FolderPopWindow folderPopWindow, int type) {
        this.type = type;
        this.folderPopWindow = folderPopWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                FolderPopWindow.b(folderPopWindow, view);
                break;
            default:
                FolderPopWindow.a(folderPopWindow, view);
        }
    }
}
