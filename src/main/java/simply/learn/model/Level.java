/*
 * Lists the course levels, each with a product-id suffix, a long name and a premium flag. Stored
 * levels are parsed by constant name, so renaming a constant makes names already saved fail to
 * parse.
 */
package simply.learn.model;

/**
 * Course levels; the suffix ends the level's store product id.
 */
public enum Level {
    THAI("thai", "thai", true),
    /**
     * ProductHelperTest expects ids such as simply.learn.universal.all, which are built from this
     * long name and suffix.
     */
    UNIVERSAL("all", "universal", false);

    private String suffix;
    private String cultureLongName;
    private boolean premium;

    Level(String suffix, String cultureLongName, boolean premium) {
        this.suffix = suffix;
        this.cultureLongName = cultureLongName;
        this.premium = premium;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getCultureLongName() {
        return cultureLongName;
    }

    public boolean isPremium() {
        return premium;
    }
}
