/*
 * Checks under Robolectric that the generated resource tables of the app and two bundled libraries
 * resolve to real resources, that the rating dialog layout inflates under two themes, and that the
 * AdsAttrs styleable reads attributes back. Each test builds its own objects from the shared
 * application context, so the tests need no call order.
 */
package kr.melridor.tamon_original;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfTheThreeTablesResolvesToItsTypeAndName() throws Exception {
        Resources resources = context.getResources();
        // Ids from the two library tables must also resolve through the application's Resources,
        // or getResourceTypeName throws.
        for (Class<?> table : new Class<?>[] {R.class, com.unity3d.ads.R.class, com.google.android.gms.gass.R.class}) {
            for (Class<?> type : table.getClasses()) {
                // styleable holds int arrays and attribute indices rather than resource ids, so
                // reading its fields as ids would fail.
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                    // Field names use underscores where resource names may keep dots, so the entry
                    // Theme.IAPTheme is compared as Theme_IAPTheme.
                    assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
    }

    @Test
    public void ratingDialogInflatesWithItsViewsUnderEitherStyle() {
        for (int style : new int[] {R.style.Theme_IAPTheme, R.style.UnityThemeSelector}) {
            // A null parent still yields the whole view tree, which is enough for the lookups
            // below.
            View dialog = LayoutInflater.from(new ContextThemeWrapper(context, style)).inflate(R.layout.ratingdialog, null);
            assertTrue(dialog.findViewById(R.id.textView) instanceof TextView);
            assertTrue(dialog.findViewById(R.id.ratingBar) instanceof RatingBar);
        }
    }

    @Test
    public void adsAttrsReadBackThroughTheStyleable() {
        TypedArray values = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER")
                .addAttribute(R.attr.adSizes, "BANNER,LARGE_BANNER")
                .addAttribute(R.attr.adUnitId, "unit")
                .build(), R.styleable.AdsAttrs);
        assertEquals("BANNER", values.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("BANNER,LARGE_BANNER", values.getString(R.styleable.AdsAttrs_adSizes));
        assertEquals("unit", values.getString(R.styleable.AdsAttrs_adUnitId));
        values.recycle();
    }
}
