// Stand-in for jieba-android RequestCallback (not served here).
package jackmego.com.jieba_android;

public interface RequestCallback<E> {
    void onSuccess(E result);

    void onError(String errorMsg);
}
