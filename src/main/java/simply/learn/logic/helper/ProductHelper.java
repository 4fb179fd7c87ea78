/*
 * Builds in-app product ids under the "simply.learn." prefix and answers purchase questions from
 * stored flags. Ownership flags are read from PrefStore group "pref_product" under the key
 * "<productId>_isPremium". Cached price, price value and currency come from default
 * SharedPreferences under "<productId>Price", "PriceValue" and "Currency". Two sources of the
 * current level are mixed: the global AppState.level drives getProductSuffix and the universal
 * checks, while CourseCatalog.getLevel(context) drives the single-track id. isPurchasedProduct is
 * the top-level check, combining the single-track and buy-all flags.
 */
package simply.learn.logic.helper;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import simply.learn.AppState;
import simply.learn.logic.billing.BillingConstants;
import simply.learn.logic.logging.AppLog;
import simply.learn.model.Level;

public class ProductHelper {
    private CourseCatalog course;
    private Context context;
    private PrefStore prefs;

    private final String prefix = "simply.learn.";
    public ProductHelper(Context context) {
        this.context = context;
        course = new CourseCatalog();
        this.prefs = new PrefStore(context);
    }
    /**
     * One id per non-universal level in catalog order, then the buy-all id, with
     * BillingConstants.PRODUCT_ID last; a level suffix "abc" yields "simply.learn.thai.abc".
     */
    public List<String> getProductIds() {
        List<String> productIds = new ArrayList<>();
        for (Level level : course.getLevels()) {
            if (!level.equals(Level.UNIVERSAL)) {
                productIds.add(toUniversalProductId(level.getSuffix()));
            }
        }
        productIds.add(getUniversalAllProductId());
        productIds.add(BillingConstants.PRODUCT_ID);
        return productIds;
    }

    /**
     * Always uses the "thai" segment whatever the level; passThrough has no effect on the result.
     */
    public String toUniversalProductId(String suffix) {
        passThrough("thai.projectThai");
        AppLog.log("ProductHelper: ", "Exception for thai.projectThai: " + "thai.projectThai");
        String realProductId = this.prefix + "thai" + "." + suffix;
        AppLog.log("ProductHelper: ", "convertIapToProductIdForUniversal realProductId: " + realProductId);
        return realProductId;
    }

    /**
     * The suffix comes from getProductSuffix, so under the universal level this is
     * "simply.learn.thai.all", and otherwise "simply.learn.thai.<level suffix>".
     */
    public String getMigrateIap() {
        AppLog.log("ProductHelper: ", "Exception for thai.projectThai: " + "thai.projectThai");
        String migrationIap = this.prefix + "thai" + "." + getProductSuffix();
        AppLog.log("ProductHelper: ", "getTheMigrateIap migrationIap: " + migrationIap);
        return migrationIap;
    }

    public String getMigrateIapException() {
        String migrateIapException = getMigrateIap() + ".exception";
        AppLog.log("ProductHelper: ", "getTheMigrateIapException migrationIapFlag: " + migrateIapException);
        return migrateIapException;
    }

    /**
     * Only the universal level switches to "simply.learn.universal.all"; every other level,
     * including a null AppState.level, gets the Thai id.
     */
    public String getUniversalAllProductId() {
        String iap = "simply.learn.thai.all";

        if (AppState.level == Level.UNIVERSAL) {
            iap = "simply.learn.universal.all";
        } else if (AppState.level == Level.THAI) {
            // the Thai id is already the default
        }

        AppLog.log("ProductHelper: ", "getUniversalAppProductAllId: " + iap);
        return iap.toLowerCase();
    }

    /**
     * Reads the legacy flag key, for example "simply.learn.thai.abc.exception_isPremium" for
     * suffix "abc".
     */
    public boolean isOldPremiumUser() {
        String iap = getMigrateIapException();
        String productIsPremium = iap + "_isPremium";
        boolean isOldPremiumUser = prefs.getBoolean("pref_product", productIsPremium);
        AppLog.log("ProductHelper: ", "isOldPremiumUser: " +
                "Get product isPremium: " +
                "ref_productId_exception " + productIsPremium + " isPremium: " + isOldPremiumUser);
        return isOldPremiumUser;
    }

    /**
     * Each helper call re-reads its flag, so the logs and the result may come from separate reads;
     * the old-premium flag only reaches the result through isUserBuySingleProduct.
     */
    public boolean isPurchasedProduct() {
        boolean dialogOwnedTrackProduct = isUserBuySingleProduct() || isUserBuyAll();
        AppLog.log("ProductHelper: ", "isPurchasedProduct case 1 " + String.valueOf(dialogOwnedTrackProduct));
        AppLog.log("ProductHelper: ", "isPurchasedProduct case 2 " + isUserBuySingleProduct());
        AppLog.log("ProductHelper: ", "isPurchasedProduct case 3 " + isUserBuyAll());
        AppLog.log("ProductHelper: ", "isPurchasedProduct case 4 " + isOldPremiumUser());
        return isUserBuySingleProduct() || isUserBuyAll();
    }

    public boolean isUniversal() {
        return AppState.level == Level.UNIVERSAL;
    }

    public boolean isUserBuyAll() {
        String productId = getUniversalAllProductId();
        String productIsPremium = productId + "_isPremium";
        boolean isUserBuyAll =  prefs.getBoolean("pref_product", productIsPremium);
        AppLog.log("ProductHelper: ", "isUserBuyAll: " + "" +
                "Get product isPremium: " +
                "ref_productId " + productIsPremium + " isPremium: " + isUserBuyAll);

        return isUserBuyAll;
    }

    /**
     * The id is built from the catalog level, and the legacy migration flag is honoured only when
     * isSingleTrackOwned confirms that the catalog and AppState levels agree on a non-universal
     * track.
     */
    public boolean isUserBuySingleProduct() {
        String productId = toUniversalProductId(CourseCatalog.getLevel(this.context).getSuffix());
        String productIsPremium = productId + "_isPremium";
        boolean isNewUserPremium = prefs.getBoolean("pref_product", productIsPremium);
        AppLog.log("ProductHelper: ", "isUserBuySingleProduct: " + "" +
                "Get product isPremium: " +
                "ref_productId " + productIsPremium + " isNewUserPremium: " + isNewUserPremium);

        if (isSingleTrackOwned(this.context)) {
            return isOldPremiumUser() || isNewUserPremium;
        } else {
            return isNewUserPremium;
        }
    }

    public boolean isMigrateIapException(String productId) {
        String migratedIap = getMigrateIap();

        AppLog.log("ProductHelper: ", "isTheMigrateIapException migrationIap: " + migratedIap);
        AppLog.log("ProductHelper: ", "isTheMigrateIapException productIap: " + productId);
        // Compared case-insensitively; a null productId throws here.
        return productId.equalsIgnoreCase(migratedIap);
    }

    /**
     * Returns "0.00" when no price was cached for this id.
     */
    public static String getPrice(Context context, String productId) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(productId + "Price", "0.00");
    }

    public String getProductSuffix() {
        if (isUniversal()) {
            return "all";
        } else {
            return AppState.level.getSuffix();
        }
    }

    /**
     * The value is stored as the raw bits of a double inside a long, so the default 0 decodes to
     * 0.0.
     */
    public static Double getPriceValue(Context context, String productId) {
        AppLog.log("ProductHelper: ", "getProductPriceValue: " + productId);
        return Double.longBitsToDouble(PreferenceManager.getDefaultSharedPreferences(context)
                .getLong(productId + "PriceValue", 0));
    }

    /**
     * True when the catalog level's suffix equals the AppState-derived suffix and AppState is not
     * universal; under the universal level the second test makes this false whatever the suffixes
     * are.
     */
    public boolean isSingleTrackOwned(Context context) {
        return CourseCatalog.getLevel(context).getSuffix().equals(getProductSuffix()) &&
                !isUniversal();
    }

    /**
     * Falls back to "unit" when no currency was cached.
     */
    public static String getCurrency(Context context, String productId) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(productId + "Currency", "unit");
    }

    /**
     * Rounds half up to a whole number with no decimals, so 12.5 gives "13" and 12.4 gives "12"; a
     * null price throws.
     */
    public String formatPrice(Double price) {
        return String.valueOf(Math.round(price.doubleValue()));
    }

    public double scaleByFifty(double value) {
        return value * 50.0;
    }

    public String passThrough(String value) {
        return value;
    }
}
