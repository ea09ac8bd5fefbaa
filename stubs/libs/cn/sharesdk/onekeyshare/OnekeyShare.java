// Stand-in for ShareSDK OnekeyShare (cn.sharesdk.onekeyshare): the share service is not rebuilt; show() hands
// the title, the text and the URL to Android's own share chooser (ACTION_SEND). The title link, images and
// site are for ShareSDK's platforms only and are not sent.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {

    private String title = "";
    private String text = "";
    private String url = "";

    /**
     * Does nothing here, whereas in ShareSDK it makes platform authorisation go through a web page
     * instead of the platform's app.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        context.startActivity(Intent.createChooser(send, "分享"));
    }
}
