package plugins.webview;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Base of the bottom bar's pages in Scene_Main. Scene_Main creates them by class name
 * (classNameByAndroid), so each needs a public no-argument constructor; it asks them to reload
 * (onRefre), to show a title from the page (changeTitle) and to release their web view (exit).
 */
public class BaseFragment extends Fragment {

    /**
     * 刷新页面，子类重新载入自己的网页
     */
    public void onRefre() {
    }

    /**
     * 用新的参数重新初始化页面
     */
    public void resetView(Bundle bd) {
    }

    /**
     * 修改标题栏的标题
     */
    public void changeTitle(String titleName) {
    }

    /**
     * 退出程序前释放资源
     */
    public void exit() {
    }
}
