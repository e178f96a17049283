package app.util2

import app.producing.ProducingPurchaseController

/** The input part of a producer's single-purchase key: the MD5 of its encoded params. */
fun ProducingPurchaseController.getPurchasePackageType(): String = AppUtils.loadCertPem(encoder.encode(params))
