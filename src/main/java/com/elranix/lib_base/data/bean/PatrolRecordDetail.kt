/*
 * Declares an empty class with no members or behavior.
 */
package com.elranix.lib_base.data.bean

class PatrolRecordDetail
