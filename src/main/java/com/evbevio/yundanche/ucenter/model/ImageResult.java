/*
 * Declares no fields of its own, so it carries only what BaseResult holds.
 */
package com.evbevio.yundanche.ucenter.model;

import app.model.BaseResult;

public class ImageResult extends BaseResult {
}
