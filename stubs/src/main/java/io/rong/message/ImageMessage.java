// Stand-in for the RongCloud IM SDK: the image message type (the picked image's Uri).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private Uri imageUri;

    /**
     * The SDK's factory takes a thumbnail Uri and a local Uri, but this stub keeps a single Uri.
     */
    public static ImageMessage obtain(Uri imageUri) {
        ImageMessage message = new ImageMessage();
        message.imageUri = imageUri;
        return message;
    }

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            String uri = json.optString("imageUri", null);
            imageUri = uri == null ? null : Uri.parse(uri);
            setUserInfo(parseJsonToUserInfo(json.optJSONObject("user")));
        } catch (JSONException e) {
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("imageUri", imageUri == null ? null : imageUri.toString());
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
