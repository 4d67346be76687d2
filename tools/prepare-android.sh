#!/bin/bash
# Runs inside `mvn` (exec-maven-plugin, generate-sources), after maven-dependency-plugin
# copied every AAR to target/aar-files/.  Does what the Android Gradle plugin would:
#  0. unzips each AAR (copied by maven-dependency-plugin) to target/aar/<name>/
#  1. framework-ext.apk: public android resources of API 30-35 (ids from android-all) for aapt
#  2. copies + fixes AAR res, runs Debian aapt -> R.java (app + every AAR package) and resources.ap_
#  3. unzips every AAR classes.jar (and libs/*.jar) into target/classes (Maven puts no AAR on a class path)
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
BASE=$1; T=$2; M2=$3; AA_VER=$4; PKG=$5
FW=/usr/share/android-framework-res/framework-res.apk
AA=$M2/org/robolectric/android-all/$AA_VER/android-all-$AA_VER.jar
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
X=$T/android; mkdir -p $X
# 0 unzip the AARs that maven-dependency-plugin:copy-dependencies put in aar-files/
rm -rf $T/aar; mkdir -p $T/aar
for f in $T/aar-files/*.aar; do
  n=$(basename $f .aar); mkdir -p $T/aar/$n
  unzip -q -o $f 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d $T/aar/$n 2>/dev/null || [ $? -eq 11 ]
done
# 1
if [ ! -f $X/framework-ext.apk ]; then
  aapt dump resources $FW 2>/dev/null | grep -oE "spec resource 0x[0-9a-f]+ android:[a-z]+/[A-Za-z0-9_.]+" | awk '{print $4}' | sort -u > $X/fw-names.txt
  for t in attr color dimen style string integer bool drawable id; do
    javap -cp $AA -constants "android.R\$$t" | grep -oE "public static final int [A-Za-z0-9_]+ = -?[0-9]+" | awk -v t=$t '{print t, $5, $7}'
  done > $X/r-new.txt
  rm -rf $X/fwext; mkdir -p $X/fwext
  printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > $X/fwext/AndroidManifest.xml
  python3 $BASE/tools/gen-fwext.py $X/fw-names.txt $X/r-new.txt $X/fwext/res
  aapt package -f -x -M $X/fwext/AndroidManifest.xml -S $X/fwext/res -F $X/framework-ext.apk
fi
# 2
rm -rf $X/res $X/fixres $T/generated-sources/r; mkdir -p $X/res $T/generated-sources/r
S=(); PK=()
for d in $T/aar/*/; do
  n=$(basename $d)
  [ -f $d/AndroidManifest.xml ] && PK+=($(grep -oE 'package="[^"]+"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2))
  [ -d $d/res ] && { cp -r $d/res $X/res/$n; S+=(-S $X/res/$n); }
done
python3 $BASE/tools/fix-aar-res.py $X/fixres $X/res/*
XP=$(printf '%s\n' "${PK[@]}" | grep -vx "$PKG" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M $BASE/src/main/AndroidManifest.xml -S $BASE/src/main/res "${S[@]}" -S $X/fixres \
  -I $FW -I $X/framework-ext.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$XP" > $X/aapt.log 2>&1 \
  || { grep -v "^ResourceType W" $X/aapt.log >&2; exit 1; }
# 3
mkdir -p $T/classes
for d in $T/aar/*/; do
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qq -o $j -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' -d $T/classes; done
done
# 4
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
P
echo "prepare-android: ${#PK[@]} AARs, R for $PKG + $(echo $XP | tr : '\n' | wc -l) packages"
