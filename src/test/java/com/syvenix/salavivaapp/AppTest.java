/*
 * Robolectric tests check that the built app's resources agree with its manifest and generated R
 * class. One test reads the application info and splash theme attributes; the other reflects over
 * every nested R class and checks that each id resolves back to its type and name, then loads it.
 */
package com.syvenix.salavivaapp;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void startsWithManifestLabelIconsAndThemes() {
    var info = app.getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
    assertEquals(R.style.AppTheme, info.theme);
    // The splash theme must be set first so that the attribute lookup below resolves against it.
    app.setTheme(R.style.Theme_App_SplashScreen);
    var a = app.obtainStyledAttributes(
        new int[] {android.R.attr.windowBackground, android.R.attr.colorPrimary});
    assertEquals(R.color.splashscreen_background, a.getResourceId(0, 0));
    assertEquals(R.color.colorPrimary, a.getResourceId(1, 0));
  }

  @Test
  public void everyFieldOfRNamesItsResource() throws Exception {
    var res = app.getResources();
    for (var c : R.class.getDeclaredClasses()) {
      var type = c.getSimpleName();
      for (var f : c.getDeclaredFields()) {
        // R fields are static ints, so reading them needs no instance.
        int id = f.getInt(null);
        assertEquals(type, res.getResourceTypeName(id));
        // Style fields replace dots with underscores, so the field Theme_App_SplashScreen maps to
        // the entry Theme.App.SplashScreen.
        assertEquals(type.equals("style") ? f.getName().replace('_', '.') : f.getName(),
            res.getResourceEntryName(id));
        switch (type) {
          case "color": res.getColor(id, null); break;
          case "string": res.getString(id); break;
          case "integer": res.getInteger(id); break;
          case "raw": res.openRawResource(id).close(); break;
          case "style": res.newTheme().applyStyle(id, true); break;
          // Any other type, such as mipmap, is loaded as a drawable.
          default: res.getDrawable(id, null);
        }
      }
    }
  }
}
