/*
 * Declares no fields of its own, so it carries only what BaseResult defines.
 */
package com.evbevio.yundanche.main.model;

import app.model.BaseResult;

public class AddFeedbackResult extends BaseResult {
}
