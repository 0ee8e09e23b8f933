/*
 * Consumer for upload results whose type decides the UpFileListener call. Types 0 and 2 pass the
 * emitted value to onSuccess. Type 1 and any other type, such as 3 used by uploadFile for errors,
 * cast the value to Throwable and call onFailure with ErrorCodes.getCode. A null listener makes
 * every call a no-op.
 */
package app.network;

import com.lannelio.woodata.http.callback.UpFileListener;

import errors.ErrorCodes;

import io.reactivex.functions.Consumer;

public final class UploadResultConsumer implements Consumer {
    public final UpFileListener listener;
    public final String path;
    public final int type;

    /**
     * Each branch stores the same fields, so any type is accepted here.
     */
    public UploadResultConsumer(UpFileListener upFileListener, String path, int type) {
        this.type = type;
        switch (this.type) {
            case 1:
                this.listener = upFileListener;
                this.path = path;
                return;
            case 2:
                this.listener = upFileListener;
                this.path = path;
                return;
            default:
                this.listener = upFileListener;
                this.path = path;
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                UpFileListener upFileListener = this.listener;
                String path = this.path;
                if (upFileListener != null) {
                    upFileListener.onSuccess(path, obj);
                }
                return;
            }
            case 1: {
                UpFileListener upFileListener = this.listener;
                String path = this.path;
                Throwable error = (Throwable) obj;
                if (upFileListener != null) {
                    upFileListener.onFailure(path, ErrorCodes.getCode(error), error);
                }
                return;
            }
            case 2: {
                UpFileListener upFileListener = this.listener;
                String path = this.path;
                if (upFileListener != null) {
                    upFileListener.onSuccess(path, obj);
                }
                return;
            }

            // Reached by type 3 from uploadFile and by any type other than 0, 1 and 2; a value
            // that is not a Throwable fails the cast with ClassCastException.
            default: {
                UpFileListener upFileListener = this.listener;
                String path = this.path;
                Throwable error = (Throwable) obj;
                if (upFileListener != null) {
                    upFileListener.onFailure(path, ErrorCodes.getCode(error), error);
                }
                return;
            }
        }
    }
}
