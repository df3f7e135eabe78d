// Stand-in for com.codbking.widget.OnSureLisener (date picker dialog library),
// written for this project from its callers.
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
