/*
 * getData builds one model per key of ImageRepository.FOLDERS, in insertion order, so a list
 * position names the same category everywhere the list is used.
 */
package com.ralrivan.ldpemv.ccday.entity;

import com.ralrivan.ldpemv.ccday.data.ImageRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture category; its title is also the key of ImageRepository.getImages.
 */
public class TypeModel {
    public String title;

    public TypeModel(String title) {
        this.title = title;
    }

    /** The categories that ship pictures. */
    public static List<TypeModel> getData() {
        List<TypeModel> list = new ArrayList<>();
        for (String title : ImageRepository.FOLDERS.keySet()) {
            list.add(new TypeModel(title));
        }
        return list;
    }
}
