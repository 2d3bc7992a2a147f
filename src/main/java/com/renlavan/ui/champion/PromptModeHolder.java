/*
 * Caches the container and text view of one prompt-mode cell so recycled cells skip view lookups;
 * it is kept in the cell's tag.
 */
package com.renlavan.ui.champion;

import android.widget.LinearLayout;
import android.widget.TextView;

class PromptModeHolder {
    LinearLayout container;
    TextView textView;

    final PromptModeAdapter owner;

    PromptModeHolder(PromptModeAdapter owner) {
        this.owner = owner;
    }

}
