package com.dravivia.module_mine.ui

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The avatar crop screen, opened by path from the user info page with request code 205. The
 * route's bundle carries the uCrop options (source, destination, ratio, size) as intent extras;
 * the cropping itself is the uCrop activity this extends.
 */
@Route(path = "/mine/UCropActivity")
class UCropActivity : com.yalantis.ucrop.UCropActivity()
