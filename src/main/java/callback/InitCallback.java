/*
 * Callback that receives the one OneLoginResult produced when SDK initialization finishes.
 */
package callback;

import com.sw.onelogin.result.OneLoginResult;

/**
 * 初始化结果的回调
 */
public interface InitCallback {

    void onResult(OneLoginResult result);
}
