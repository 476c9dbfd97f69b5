// Stand-in for the app framework's BaseActivity (framework.app.base.ui.activity.BaseActivity),
// which is not available: it sets the layout named by the class's @Layout annotation, binds the
// views with ButterKnife and opens other activities.
package framework.app.base.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import framework.app.base.ui.annotation.Layout;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Layout layout = getClass().getAnnotation(Layout.class);
        if (layout != null) {
            setContentView(layout.value());
            ButterKnife.bind(this);
        }
    }

    public void openActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public void openActivity(Class<?> activity, Bundle extras) {
        Intent intent = new Intent(this, activity);
        intent.putExtras(extras);
        startActivity(intent);
    }
}
