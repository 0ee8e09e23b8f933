package com.cyletix.android.ui.report;

/**
 * One report reason in the list (RankAdapter type 1); check marks the chosen one.
 */
public class ReportEntity {
    public final String title;
    public boolean check;

    public ReportEntity(String title) {
        this.title = title;
    }
}
