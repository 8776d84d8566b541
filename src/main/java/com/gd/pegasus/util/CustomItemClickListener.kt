/*
 * Callback contract that reports a clicked RecyclerView row by its holder and position.
 */
package com.gd.pegasus.util

import androidx.recyclerview.widget.RecyclerView

interface CustomItemClickListener {
    fun onItemClick(view: RecyclerView.ViewHolder, position: Int)
}
