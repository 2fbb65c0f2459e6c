/*
 * Android activity that hosts the MainGame view and acts as its GameHost, answering the game's
 * requests for platform services. onCreate locks landscape, installs the game view, starts the ad
 * SDK and requests one interstitial ad. The load and show listeners then move three flags, which
 * the game reads through isAdLoaded, isAdFailed and isAdShown before it calls showAd. Sharing,
 * feedback mail, the store page and the web page are handed to other apps through intents. An
 * avatar pick runs from pickImage to onActivityResult, which returns a 200x200 JPEG to the game as
 * bytes.
 */
package beltabex.y.belkanet;

import backend.GameActivity;
import backend.LauncherConfig;

import app.core.MainGame;
import app.core.GameHost;
import app.core.ResourceIds;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AndroidLauncher extends GameActivity implements GameHost {
    protected MainGame gameView;

    /**
     * Created in onCreate and released in onDestroy; only onCreate requests an ad, so each
     * activity instance loads at most one.
     */
    private InterstitialAdLoader interstitialLoader = null;
    /**
     * Set by the load callback and cleared once the ad is shown, fails to show or is dismissed, so
     * it is non-null only while a loaded ad is waiting.
     */
    private InterstitialAd interstitialAd = null;

    /**
     * adLoaded is never reset, so it stays true after the ad has been shown; adFailed covers both
     * load and show failures; adShown blocks any second showing.
     */
    private boolean adLoaded = false;
    private boolean adFailed = false;
    private boolean adShown = false;

    /**
     * Ties the image pick started in pickImage() to its result in onActivityResult().
     */
    private final int pickRequestCode = 321;

    private static void logSdkInitialized() {
        Log.d("YandexMobileAds", "SDK initialized");
    }

    /**
     * Detaches the event listener before dropping the reference, leaving the launcher holding no
     * ad.
     */
    private void clearInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.setAdEventListener(null);
            interstitialAd = null;
        }
    }

    /**
     * Shows the ad only when one is loaded and neither a failure nor an earlier showing has been
     * recorded; otherwise the call does nothing.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && !adFailed && !adShown) {
            // Every ending path clears the ad; the shown and failed paths also set the flag that
            // stops later calls from trying again.
            interstitialAd.setAdEventListener(new InterstitialAdEventListener() {
                @Override
                public void onAdShown() {
                    adShown = true;
                    clearInterstitialAd();
                }

                @Override
                public void onAdFailedToShow(AdError error) {
                    adFailed = true;
                    clearInterstitialAd();
                }

                @Override
                public void onAdDismissed() {
                    clearInterstitialAd();
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdImpression(ImpressionData impressionData) {
                }
            });
            interstitialAd.show(this);
        }
    }

    @Override
    public String getServerHost() {
        // The host comes from the belka.server system property and falls back to a fixed default
        // when the property is unset.
        return System.getProperty("belka.server", "203.0.113.10");
    }

    @Override
    public boolean isAdFailed() {
        return adFailed;
    }

    @Override
    public void shareTournament(int id) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "Турнир " + id);
        share.setType("text/plain");
        // resolveActivity returns null when no app accepts the intent, and skipping startActivity
        // then avoids an ActivityNotFoundException.
        if (share.resolveActivity(getPackageManager()) != null) {
            startActivity(share);
        }
    }

    @Override
    public boolean isAdShown() {
        return adShown;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public void shareGame(int id) {

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "Игра " + id);
        share.setType("text/plain");
        if (share.resolveActivity(getPackageManager()) != null) {
            startActivity(share);
        }
    }

    @Override
    public void sendFeedbackMail() {
        Intent send = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL expects an array of addresses; here it holds the single address read from
        // resources.
        send.putExtra(Intent.EXTRA_EMAIL, new String[]{getContext().getResources().getString(ResourceIds.feedbackEmail)});
        send.putExtra(Intent.EXTRA_SUBJECT, "Белка онлайн 2");
        send.setType("text/plain");
        if (send.resolveActivity(getPackageManager()) != null) {
            startActivity(send);
        }
    }

    @Override
    public void openStorePage() {
        String packageName = getPackageName();
        // Tries the store app link first; if no app can open it, retries with the web link, and
        // both end in the package name.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getContext().getResources().getString(ResourceIds.storeAppUrl) + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getContext().getResources().getString(ResourceIds.storeWebUrl) + packageName)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for this activity's own pick request that the user completed are handled;
        // cancels and other requests fall through.
        if (requestCode == pickRequestCode && resultCode == RESULT_OK) {
            try {
                Uri imageUri = data.getData();
                if (imageUri != null) {
                    final InputStream imageStream = getContentResolver().openInputStream(imageUri);
                    final Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                    imageStream.close();
                    // A pick the decoder cannot read gives null and is dropped.
                    if (bitmap == null) return;
                    // crop the centre square before scaling it down
                    final Bitmap square;
                    // Crops a centred square whose side is the shorter edge. For 400x300 the x
                    // offset is 200 - 150 = 50, which keeps columns 50 to 349; for 300x500 the y
                    // offset is 250 - 150 = 100.
                    if (bitmap.getWidth() == bitmap.getHeight()) {
                        square = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    } else if (bitmap.getWidth() > bitmap.getHeight()) {
                        square = Bitmap.createBitmap(bitmap, bitmap.getWidth() / 2 - bitmap.getHeight() / 2, 0, bitmap.getHeight(), bitmap.getHeight());
                    } else {
                        square = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() / 2 - bitmap.getWidth() / 2, bitmap.getWidth(), bitmap.getWidth());
                    }
                    // Every avatar is scaled with filtering to exactly 200x200 and encoded as JPEG
                    // at quality 75 before the bytes reach the game.
                    final Bitmap scaledBitmap = Bitmap.createScaledBitmap(square, 200, 200, true);
                    final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
                    byte[] imageInByte = stream.toByteArray();
                    // Only the scaled copy is recycled, after its bytes have already been copied
                    // into imageInByte.
                    scaledBitmap.recycle();
                    gameView.onImagePicked(imageInByte);
                }
            } catch (IOException e) {
                // A missing or unreadable file is logged and the pick is dropped.
                Log.e("MAIN", "onActivityResult", e);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixes landscape, builds the game with this activity as its host, and wraps it in an
        // immersive-mode view.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        gameView = new MainGame(this);
        LauncherConfig config = new LauncherConfig();
        config.useImmersiveMode = true;
        setContentView(createView(gameView, config));
        // SDK start-up only logs on completion; the ad request below is sent without waiting for
        // it.
        MobileAds.initialize(this, AndroidLauncher::logSdkInitialized);

        interstitialLoader = new InterstitialAdLoader(this);
        interstitialLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The loaded ad is kept for showAd(); adLoaded is what isAdLoaded()
                // reports.
                AndroidLauncher.this.interstitialAd = interstitialAd;
                adLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(AdRequestError error) {
                // A load failure sets the same flag as a show failure, so isAdFailed cannot tell
                // the two apart.
                adFailed = true;
            }
        });
        final String adId = "YOUR_AD_UNIT_ID";
        final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(adId).build();
        interstitialLoader.loadAd(adRequestConfiguration);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the load listener and clearing the ad means later callbacks no longer update
        // this activity's ad state.
        if (interstitialLoader != null) {
            interstitialLoader.setAdLoadListener(null);
            interstitialLoader = null;
        }
        clearInterstitialAd();
    }

    private void enableFullscreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Without focus, or below Android 11 (API R), the legacy FLAG_FULLSCREEN is set; with
        // focus on newer versions the insets controller hides the status bars, and any error there
        // is only logged.
        if (!hasFocus || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            enableFullscreen();
        } else {
            try {
                final WindowInsetsController windowInsetsController = getWindow().getInsetsController();
                if (windowInsetsController != null) {
                    windowInsetsController.hide(WindowInsets.Type.statusBars());
                }
            } catch (Exception e) {
                Log.e("MAIN", "WindowInsetsController", e);
            }
        }
    }

    @Override
    public int getTcpPort() {
        return 8080;
    }

    @Override
    public void openPage() {
        // Opens the page whose URL is stored in resources in whatever app handles ACTION_VIEW.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getContext().getResources().getString(ResourceIds.pageUrl))));
    }

    @Override
    public void pickImage() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        // The result returns to onActivityResult tagged with pickRequestCode.
        startActivityForResult(pickIntent, pickRequestCode);
    }

    @Override
    public boolean isAdLoaded() {
        return adLoaded;
    }

    @Override
    public void showAd() {
        showInterstitialAd();
    }

    @Override
    public String getClientVersion() {
        return "0.49";
    }

    @Override
    public int getHttpPort() {
        return 8081;
    }
}
