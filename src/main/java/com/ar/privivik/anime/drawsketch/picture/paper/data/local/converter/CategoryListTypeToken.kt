/*
 * Captures the generic List<Category2> type so Gson can deserialize category lists.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.data.local.converter

import com.google.gson.reflect.TypeToken
import entity.Category2

class CategoryListTypeToken : TypeToken<List<Category2>>()
