/*
 * Each call asks RetrofitClient's instance to create an ApiService; nothing is cached here.
 */
package com.dravivia.work2.repo

import app.api.ApiService
import app.net.RetrofitClient

object ApiServiceLookup : (() -> ApiService) by { RetrofitClient.getInstance().create(ApiService::class.java) }
