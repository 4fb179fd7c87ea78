/*
 * Checks how ProductHelper builds product ids from the build level and the stored level, decides
 * purchase state from flags in the pref_product preferences, and reads cached prices from the
 * default preferences. buy and storeLevel are also used by AppBundleHelperTest, and both commit
 * synchronously so the next read sees the value. The After hook resets the static AppState.level,
 * which would otherwise leak into later tests.
 */
package simply.learn.logic.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import simply.learn.AppState;
import simply.learn.model.Level;

@RunWith(RobolectricTestRunner.class)
public class ProductHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void restoreBuild() {
        AppState.level = Level.THAI;
    }

    /**
     * Writes the purchase flag under the product id followed by _isPremium, for example
     * simply.learn.thai.all_isPremium.
     */
    static void buy(Context context, String productId) {
        context.getSharedPreferences("pref_product", Context.MODE_PRIVATE).edit()
                .putBoolean(productId + "_isPremium", true).commit();
    }

    /**
     * Stores the level by enum name, matching the Level.valueOf parse in CourseCatalog.getLevel.
     */
    static void storeLevel(Context context, Level level) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(CourseCatalog.PREF_LEVEL, level.name()).commit();
    }

    @Test
    public void productIdsOfThaiBuild() {
        ProductHelper helper = new ProductHelper(context);
        // In a THAI build the ids are the single-course thai id, then the thai all id, then the
        // fixed billing id.
        assertEquals(Arrays.asList("simply.learn.thai.thai", "simply.learn.thai.all", "simply.learn.thai.premium"),
                helper.getProductIds());
        assertEquals("simply.learn.thai.beginner", helper.toUniversalProductId("beginner"));
        assertEquals("simply.learn.thai.thai", helper.getMigrateIap());
        // The exception id is the migrate id with .exception appended, and a mixed-case spelling
        // of the migrate id is still expected to match.
        assertEquals("simply.learn.thai.thai.exception", helper.getMigrateIapException());
        assertTrue(helper.isMigrateIapException("Simply.Learn.THAI.thai"));
        assertFalse(helper.isMigrateIapException("simply.learn.thai.all"));
    }

    @Test
    public void productIdsOfUniversalBuild() {
        AppState.level = Level.UNIVERSAL;
        ProductHelper helper = new ProductHelper(context);
        // With nothing stored, only the all id switches to the universal long name; the migrate id
        // and the single id keep the thai prefix.
        assertEquals("simply.learn.universal.all", helper.getUniversalAllProductId());
        assertEquals("simply.learn.thai.all", helper.getMigrateIap());
        assertEquals(Arrays.asList("simply.learn.thai.thai", "simply.learn.universal.all", "simply.learn.thai.premium"),
                helper.getProductIds());
    }

    @Test
    public void nothingIsPurchasedUntilAFlagIsSet() {
        ProductHelper helper = new ProductHelper(context);
        assertFalse(helper.isPurchasedProduct());
        assertFalse(helper.isOldPremiumUser());
        // Buying the all id counts as a purchase but not as a single-product purchase.
        buy(context, "simply.learn.thai.all");
        assertTrue(helper.isUserBuyAll());
        assertFalse(helper.isUserBuySingleProduct());
        assertTrue(helper.isPurchasedProduct());
    }

    @Test
    public void singleProductBoughtNewOrBeforeMigration() {
        ProductHelper helper = new ProductHelper(context);
        // The .exception form of the thai single id marks an old premium user, and in a THAI build
        // it also counts as owning the single track and as a purchase.
        buy(context, "simply.learn.thai.thai.exception");
        assertTrue(helper.isSingleTrackOwned(context));
        assertTrue(helper.isOldPremiumUser());
        assertTrue(helper.isUserBuySingleProduct());
        assertTrue(helper.isPurchasedProduct());
    }

    @Test
    public void oldPremiumFlagDoesNotCountInUniversalBuild() {
        AppState.level = Level.UNIVERSAL;
        storeLevel(context, Level.THAI);
        // In a UNIVERSAL build, the .all.exception flag still reports an old premium user but
        // grants neither the single track nor a purchase.
        buy(context, "simply.learn.thai.all.exception");
        ProductHelper helper = new ProductHelper(context);
        assertTrue(helper.isOldPremiumUser());
        assertFalse(helper.isSingleTrackOwned(context));
        assertFalse(helper.isPurchasedProduct());
        // Buying the plain thai single id then counts as a single purchase, not as all.
        buy(context, "simply.learn.thai.thai");
        assertTrue(helper.isUserBuySingleProduct());
        assertFalse(helper.isUserBuyAll());
    }

    @Test
    public void cachedPricesAndTheirDefaults() {
        String id = "simply.learn.thai.all";
        // With nothing cached, the reads fall back to "0.00", 0.0 and "unit".
        assertEquals("0.00", ProductHelper.getPrice(context, id));
        assertEquals(0.0, ProductHelper.getPriceValue(context, id), 0);
        assertEquals("unit", ProductHelper.getCurrency(context, id));
        // PriceValue is stored as a long holding the double's raw bits, so it must be written with
        // doubleToLongBits to read back as 99.5.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(id + "Price", "THB 99.50")
                .putLong(id + "PriceValue", Double.doubleToLongBits(99.5))
                .putString(id + "Currency", "THB").commit();
        assertEquals("THB 99.50", ProductHelper.getPrice(context, id));
        assertEquals(99.5, ProductHelper.getPriceValue(context, id), 0);
        assertEquals("THB", ProductHelper.getCurrency(context, id));
        ProductHelper helper = new ProductHelper(context);
        // formatPrice rounds to whole units: 99.5 gives 100 and 99.49 gives 99.
        assertEquals("100", helper.formatPrice(99.5));
        assertEquals("99", helper.formatPrice(99.49));
    }
}
