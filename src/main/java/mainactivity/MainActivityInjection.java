package mainactivity;

import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity;

/** Hilt's MainActivity_GeneratedInjector: the activity component injects MainActivity through it. */
public interface MainActivityInjection {
  void injectMainActivity(MainActivity mainActivity);
}
