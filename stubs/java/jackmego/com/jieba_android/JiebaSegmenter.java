// Stand-in for jieba-android JiebaSegmenter (not served here): segments with com.huaban:jieba-analysis off the main thread.
package jackmego.com.jieba_android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JiebaSegmenter {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "jieba");
        thread.setDaemon(true);
        return thread;
    });
    private static JiebaSegmenter singleton;

    private com.huaban.analysis.jieba.JiebaSegmenter segmenter;

    private JiebaSegmenter() {
    }

    /** Creates the singleton and loads the dictionary in the background. */
    public static synchronized void init(Context context) {
        if (singleton == null) {
            singleton = new JiebaSegmenter();
            EXECUTOR.execute(singleton::segmenter);
        }
    }

    public static synchronized JiebaSegmenter getJiebaSegmenterSingleton() {
        return singleton;
    }

    private synchronized com.huaban.analysis.jieba.JiebaSegmenter segmenter() {
        if (segmenter == null) {
            segmenter = new com.huaban.analysis.jieba.JiebaSegmenter();
        }
        return segmenter;
    }

    /** The words of text, without blank pieces. */
    public ArrayList<String> getDividedString(String text) {
        ArrayList<String> words = new ArrayList<>();
        for (String word : segmenter().sentenceProcess(text)) {
            if (!word.trim().isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    /** Segments on a background thread and answers on the main thread. */
    public void getDividedStringAsync(String text, RequestCallback<ArrayList<String>> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                ArrayList<String> words = getDividedString(text);
                main.post(() -> callback.onSuccess(words));
            } catch (Throwable e) {
                main.post(() -> callback.onError(e.toString()));
            }
        });
    }
}
