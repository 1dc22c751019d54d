package com.app.cheetay.analytics;

/**
 * A screen ScreenTracker reports by name. Declared in Java so that Kotlin reads the getters as
 * screen.screenName while implementers override getScreenName().
 */
public interface TraceableScreen {

    /** The name tracked; null tracks nothing. */
    String getScreenName();

    /** Passed along as the screen class. */
    String getScreenNameOverride();

    /**
     * A title in the tracked names' form, e.g. "top deals" gives "TopDeals"; null when it has no
     * letters or digits.
     */
    static String toScreenName(String title) {
        StringBuilder name = new StringBuilder();
        for (String word : title.split("[^A-Za-z0-9]+")) {
            if (!word.isEmpty()) name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.length() == 0 ? null : name.toString();
    }
}
