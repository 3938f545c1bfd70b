#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies, puts their classes on the
# class paths and links the app's res/ with theirs through Debian's aapt into R classes and a
# resource package that Robolectric loads. $1: runtime AARs, $2: test AARs (path lists).
set -euo pipefail
t=target; mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(); pkgs=()
for a in ${1//:/ }; do
  d=$t/aar/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d $t/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
for a in ${2//:/ }; do
  case ":$1:" in *":$a:"*) ;; *) unzip -p "$a" classes.jar > $t/aar/test.jar; unzip -qo $t/aar/test.jar -d $t/test-classes;; esac
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=belritor.xpstopdf.xpstoword.converter
P
