/*
 * Copies shared-preference values from a bound service into this process and then unbinds. When
 * the service connects, the binder is wrapped as SpDataService and stored on the application. Its
 * string, int, boolean, long and float bean lists are then read and saved locally through
 * SystemInfo, in that order.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.droi.searchbox.Search_Box_Application;
import com.android.droi.searchbox.SpBooleanBean;
import com.android.droi.searchbox.SpFloatBean;
import com.android.droi.searchbox.SpIntBean;
import com.android.droi.searchbox.SpLongBean;
import com.android.droi.searchbox.SpStingBean;

import java.util.List;

//绑定aidl 进程间通信
public class SearchBoxServiceConnection implements ServiceConnection {
    public final Search_Box_Application app;

    public SearchBoxServiceConnection(Search_Box_Application app) {
        this.app = app;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The data manager is stored before the reads because they go through the application's
        // getter.
        Search_Box_Application.setDataManager(app, SpDataService.Stub.asInterface(service));
        try {
            List<SpStingBean> spStringBeans = Search_Box_Application.getDataManager(app).getSpStringBeans();
            List<SpIntBean> spIntBeans = Search_Box_Application.getDataManager(app).getSpIntBeans();
            List<SpBooleanBean> spBooleanBeans = Search_Box_Application.getDataManager(app).getSpBooleanBeans();
            List<SpLongBean> spLongBeans = Search_Box_Application.getDataManager(app).getSpLongBeans();
            List<SpFloatBean> spFloatBeans = Search_Box_Application.getDataManager(app).getSpFloatBeans();
            SystemInfo.saveSpStringBeans(Search_Box_Application.getAppContext(), spStringBeans);
            SystemInfo.saveSpIntBeans(Search_Box_Application.getAppContext(), spIntBeans);
            SystemInfo.saveSpBooleanBeans(Search_Box_Application.getAppContext(), spBooleanBeans);
            SystemInfo.saveSpLongBeans(Search_Box_Application.getAppContext(), spLongBeans);
            SystemInfo.saveSpFloatBeans(Search_Box_Application.getAppContext(), spFloatBeans);
            // Unbinding happens only after all five lists are saved; if any remote call or save
            // throws, the catch skips this step and the service stays bound.
            Search_Box_Application.unbindAidlService(app);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
