/*
 * Click listener that shows a short "onClick" toast, using the held FxService as context; the
 * clicked view is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.android.droi.searchbox.service.FxService;

public class ServiceClickListener implements View.OnClickListener {
    public final FxService service;
    
    public ServiceClickListener(FxService service) {
        this.service = service;
    }
    
    @Override
    public void onClick(View v) {
        Toast.makeText(service, "onClick", Toast.LENGTH_SHORT).show();
    }
}
