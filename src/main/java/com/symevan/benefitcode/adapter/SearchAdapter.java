package com.symevan.benefitcode.adapter;

import android.content.Context;

/**
 * Agent search results for AgentList; the rows and keyword highlighting are SearchKeyAdapter's.
 */
public class SearchAdapter extends SearchKeyAdapter {

    public SearchAdapter(Context context) {
        super(context);
    }
}
