// Stand-in for com.codbking.widget.OnChangeLisener (date picker dialog library),
// written for this project from its callers.
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
