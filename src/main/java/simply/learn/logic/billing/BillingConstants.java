/*
 * Holds one fixed store product id as a shared constant.
 */
package simply.learn.logic.billing;

public class BillingConstants {
    public static final String PRODUCT_ID = "simply.learn.thai.premium";
}
