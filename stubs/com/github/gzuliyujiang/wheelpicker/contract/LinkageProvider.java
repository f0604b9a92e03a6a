// Stand-in for AndroidPicker's LinkageProvider.
package com.github.gzuliyujiang.wheelpicker.contract;

import java.util.List;

/**
 * The data of a two- or three-level linked picker, each lower level's items depending on the
 * indexes chosen above it.
 */
public interface LinkageProvider {
    boolean firstLevelVisible();

    boolean thirdLevelVisible();

    List<?> provideFirstData();

    List<?> linkageSecondData(int firstIndex);

    List<?> linkageThirdData(int firstIndex, int secondIndex);

    int findFirstIndex(Object firstValue);

    int findSecondIndex(int firstIndex, Object secondValue);

    int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue);
}
