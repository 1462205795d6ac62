/*
 * Holds a uid and an account string, and serializes itself as a Marshallable. marshall writes the
 * 8-byte uid and then the account through ProtoHelper, size reports the same byte total, and
 * unmarshall reads the two back in that order.
 */
package app.video.model;

import android.text.TextUtils;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import app.protocol.UnmarshallException;
import base.proto.ProtoHelper;
import common.proto.Marshallable;

public class UserInfo
implements Marshallable {
    public long uid;
    public String userAccount;

    public UserInfo() {
        this.uid = 0L;
        this.userAccount = "";
    }

    public UserInfo(long uid, String userAccount) {
        this.uid = uid;
        this.userAccount = userAccount;
    }

    // Users with uid 0 never compare equal.
    public boolean equals(Object object) {
        if (!(object instanceof UserInfo)) {
            return false;
        }
        UserInfo userInfo = (UserInfo)object;
        if (this.uid == 0L || userInfo.uid == 0L) {
            return false;
        }
        // TextUtils.equals treats two null accounts as equal, so a null account matches only
        // another null one.
        if (TextUtils.equals(userInfo.userAccount, this.userAccount) && userInfo.uid == this.uid) {
            return true;
        }
        return false;
    }

    @Override
    public ByteBuffer marshall(ByteBuffer byteBuffer) {
        byteBuffer.putLong(this.uid);
        ProtoHelper.marshallString(byteBuffer, this.userAccount);
        return byteBuffer;
    }

    @Override
    public int size() {
        // Counts 8 bytes for the long uid plus ProtoHelper's count for the string. This must stay
        // in step with marshall's writes, or a buffer sized from it overflows.
        return 8 + ProtoHelper.stringSize(this.userAccount);
    }

    public String toString() {
        return "UserInfo{uid=" + this.uid + ",userAccount=" + this.userAccount + "}";
    }

    @Override
    public void unmarshall(ByteBuffer byteBuffer) throws UnmarshallException {
        try {
            this.uid = byteBuffer.getLong();
            this.userAccount = ProtoHelper.unmarshallString(byteBuffer);
        }
        catch (BufferUnderflowException bufferUnderflowException) {
            // A short buffer surfaces as UnmarshallException. If the string read is the one that
            // underflows, uid has already been overwritten.
            throw new UnmarshallException(bufferUnderflowException);
        }
    }
}
