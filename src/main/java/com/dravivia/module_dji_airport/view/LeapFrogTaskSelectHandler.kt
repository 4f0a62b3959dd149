/*
 * Checks the clicked box and unchecks boxLeapFrogTask, so picking this option clears the other
 * one; no DTO field is written here.
 */
package com.dravivia.module_dji_airport.view

import com.dravivia.dji.airport.databinding.DjiairportOneKeyFlightTaskCreateViewBinding

/**
 * 选中后取消接力任务勾选
 */
internal class LeapFrogTaskSelectHandler(private val binding: DjiairportOneKeyFlightTaskCreateViewBinding) : (TextViewBox) -> Unit {
    override fun invoke(it: TextViewBox) {
        with(binding) {
            it.checked = true
            boxLeapFrogTask.checked = false
        }
    }
}
