/*
 * Stand-in for libGDX's AndroidApplication (gdx-backend-android), whose GL surface and native
 * libraries cannot run under Robolectric. It runs the game on libGDX's headless backend: its own
 * render thread, a no-op GL20 renderer stand-in, a 1920 x 1080 landscape screen, preferences and
 * local files in the app's files folder, internal files from the assets on the class path and
 * Android's clipboard. It reports ApplicationType Android, since it stands for the Android backend.
 */
package backend;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Clipboard;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

public class GameActivity extends Activity {
    public static final int WIDTH = 1920;
    public static final int HEIGHT = 1080;

    private HeadlessApplication application;
    private ApplicationListener listener;

    public Context getContext() {
        return this;
    }

    public ApplicationListener getApplicationListener() {
        return listener;
    }

    /**
     * Unlike AndroidApplication, whose view carries the GL surface, this returns a plain View that
     * draws nothing and ignores the config; the game runs on the headless backend's own thread.
     */
    public View createView(final ApplicationListener listener, LauncherConfig config) {
        this.listener = listener;
        final File filesDir = getFilesDir();
        final File prefsDir = new File(filesDir, "prefs");
        final ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        final Map<String, Preferences> preferences = new HashMap<>();
        HeadlessApplicationConfiguration headless = new HeadlessApplicationConfiguration();
        headless.updatesPerSecond = 60;
        application = new HeadlessApplication(new ApplicationListener() {
            @Override
            public void create() {
                Gdx.gl = Gdx.gl20 = renderer();
                Gdx.graphics = screen(Gdx.graphics);
                Gdx.files = files(Gdx.files, filesDir);
                listener.create();
                listener.resize(WIDTH, HEIGHT);
            }

            @Override
            public void resize(int width, int height) {
                listener.resize(width, height);
            }

            @Override
            public void render() {
                listener.render();
            }

            @Override
            public void pause() {
                listener.pause();
            }

            @Override
            public void resume() {
                listener.resume();
            }

            @Override
            public void dispose() {
                listener.dispose();
            }
        }, headless) {
            @Override
            public ApplicationType getType() {
                return ApplicationType.Android;
            }

            @Override
            public Preferences getPreferences(String name) {
                synchronized (preferences) {
                    // Unlike the Android backend, which keeps preferences in SharedPreferences,
                    // each name maps to one HeadlessPreferences file, created once and reused for
                    // the life of this activity.
                    return preferences.computeIfAbsent(name,
                            n -> new HeadlessPreferences(new FileHandle(new File(prefsDir, n))));
                }
            }

            @Override
            public Clipboard getClipboard() {
                return new Clipboard() {
                    @Override
                    public boolean hasContents() {
                        return clipboardManager.hasPrimaryClip();
                    }

                    @Override
                    public String getContents() {
                        ClipData clip = clipboardManager.getPrimaryClip();
                        if (clip == null || clip.getItemCount() == 0) return null;
                        CharSequence text = clip.getItemAt(0).getText();
                        return text == null ? null : text.toString();
                    }

                    @Override
                    public void setContents(String content) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("", content));
                    }
                };
            }
        };
        return new View(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (application != null) application.exit();
    }

    /** A GL20 that draws nothing: shaders compile, programs link, every int query answers 1. */
    private static GL20 renderer() {
        // Unlike a real driver, calls that create GL objects answer 1, so every texture gets
        // handle 1; a disposed one differs only because libGDX sets its handle to 0.
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (proxy, method, args) -> {
                    if (args != null) {
                        for (Object arg : args) {
                            if (arg instanceof IntBuffer) {
                                IntBuffer buffer = (IntBuffer) arg;
                                buffer.put(buffer.position(), 1);
                            }
                        }
                    }
                    Class<?> type = method.getReturnType();
                    if (type == int.class) return 1;
                    if (type == boolean.class) return true;
                    if (type == float.class) return 0f;
                    if (type == String.class) return "";
                    return null;
                });
    }

    /** The headless files with the local ones in the app's files folder, as on Android. */
    private static Files files(final Files files, final File localDir) {
        return new Files() {
            @Override
            public FileHandle getFileHandle(String path, FileType type) {
                return type == FileType.Local ? local(path) : files.getFileHandle(path, type);
            }

            @Override
            public FileHandle classpath(String path) {
                return files.classpath(path);
            }

            @Override
            public FileHandle internal(String path) {
                return files.internal(path);
            }

            @Override
            public FileHandle external(String path) {
                return files.external(path);
            }

            @Override
            public FileHandle absolute(String path) {
                return files.absolute(path);
            }

            @Override
            public FileHandle local(String path) {
                return new FileHandle(new File(localDir, path));
            }

            @Override
            public String getExternalStoragePath() {
                return files.getExternalStoragePath();
            }

            @Override
            public boolean isExternalStorageAvailable() {
                return files.isExternalStorageAvailable();
            }

            @Override
            public String getLocalStoragePath() {
                return localDir.getAbsolutePath() + File.separator;
            }

            @Override
            public boolean isLocalStorageAvailable() {
                return true;
            }
        };
    }

    /** The headless graphics sized as a landscape phone screen. */
    private static Graphics screen(final Graphics timing) {
        return new MockGraphics() {
            @Override
            public int getWidth() {
                return WIDTH;
            }

            @Override
            public int getHeight() {
                return HEIGHT;
            }

            @Override
            public int getBackBufferWidth() {
                return WIDTH;
            }

            @Override
            public int getBackBufferHeight() {
                return HEIGHT;
            }

            @Override
            public float getDeltaTime() {
                return timing.getDeltaTime();
            }

            @Override
            public long getFrameId() {
                return timing.getFrameId();
            }
        };
    }
}
